# usage: outreasons.py FPDIR  (after fixpoint.sh with per-iteration logs) -> markdown: every first-commit
# file outside the build, by folder, with why (from the compiler's errors with the whole tree present)
import os,re,sys,glob,subprocess
FP=sys.argv[1]; SRC='src/main/java'
first=[l for l in subprocess.run(['git','ls-tree','-r','--name-only','146b04a','--',SRC],capture_output=True,text=True).stdout.split()]
first={os.path.relpath(p,SRC) for p in first if p.endswith(('.kt','.java'))}
inb={os.path.relpath(os.path.join(d,f),FP+'/src') for d,_,fs in os.walk(FP+'/src') for f in fs}
out=sorted(f for f in first if f not in inb and os.path.exists(os.path.join(SRC,f)))
excl=set(l.strip() for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)),'fixpoint-exclude.txt')) if l.strip())
# where each declared name lives (first-commit files out, and all tree files)
decl={}
for f in out:
    try: s=open(os.path.join(SRC,f),encoding='utf-8').read()
    except: continue
    for n in set(re.findall(r'(?:class|interface|object|typealias)\s+(\w+)',s))|{os.path.splitext(os.path.basename(f))[0]}:
        decl.setdefault(n,f)
inbstem={os.path.splitext(p)[0]:p for p in inb}
logs=[]
for p in sorted(glob.glob(FP+'/klog-*')+glob.glob(FP+'/jlog-*'),key=lambda p:(int(p.rsplit('-',1)[1]),p.split('/')[-1][0]!='k')):
    logs.append(open(p).read().splitlines())
errs={}
for lines in logs:
    cur={}
    i=0
    while i<len(lines):
        l=lines[i]
        m=re.match(r'(?:e: )?(?:file://)?(?:\S*?/)?src/([^:]+\.(?:kt|java)):(\d+):(?:(\d+):)? error: (.*)',l)
        if m:
            f,ln,col,msg=m.group(1),int(m.group(2)),m.group(3),m.group(4)
            if f.endswith('.java') and 'cannot find symbol' in msg:
                for k in range(i+1,min(i+5,len(lines))):
                    s=re.match(r'\s+symbol:\s+(?:class|variable|method|static)?\s*(\w+)',lines[k])
                    if s: msg=f"unresolved reference '{s.group(1)}'"; break
            pk=re.match(r'package ([\w.]+) does not exist',msg)
            if pk: msg=f"unresolved reference '{pk.group(1).split('.')[-1]}'"
            cur.setdefault(f,[]).append((ln,int(col) if col else 0,msg))
        i+=1
    for f,v in cur.items(): errs.setdefault(f,v)
lettered=re.compile(r'^[A-Za-z][0-9]?$|^[a-z]{1,2}[0-9]?$')
def why(f):
    if f in excl: return 'second copy of the generated `R.string`' if f.endswith('R$string.java') else 'second copy (see "Second copies of a class")'
    st=os.path.splitext(f)[0]
    if st in inbstem: return f'second copy of `{os.path.basename(inbstem[st])}`, which is in the build'
    e=errs.get(f)
    if not e: return 'needs files that are out'
    try: src=open(os.path.join(SRC,f),encoding='utf-8').read().splitlines()
    except: src=[]
    hidden=[];absent=[];outn=[];other=[]
    for ln,col,msg in e:
        m=re.search(r"unresolved reference '(\w+)'",msg)
        if m:
            n=m.group(1); line=src[ln-1] if 0<ln<=len(src) else ''
            r=re.search(r'\bR\.(\w+)\.'+re.escape(n)+r'\b',line)
            if r:
                x=f'R.{r.group(1)}.{n}'
                (hidden if lettered.match(n) else absent).append(x); continue
            r=re.search(r'\b(\w*Ids\d*)\.'+re.escape(n)+r'\b',line)
            if r and lettered.match(n): hidden.append(f'{r.group(1)}.{n}'); continue
            if n in decl and decl[n]!=f: outn.append(n)
            elif n[0].isupper(): absent.append(n)
            else: absent.append(n+'()' if re.search(re.escape(n)+r'\s*\(',line) else n)
        else: other.append(msg.split(':')[0][:60])
    def lst(xs,k=5):
        u=list(dict.fromkeys(xs)); return ', '.join(f'`{x}`' for x in u[:k])+(f' and {len(u)-k} more' if len(u)>k else '')
    parts=[]
    if hidden: parts.append('lettered (hidden) resource names '+lst(hidden))
    if absent: parts.append('absent '+lst(absent))
    if outn: parts.append('needs out files\' '+lst(outn,3))
    if not parts and other: parts.append('does not fit its callers ('+list(dict.fromkeys(other))[0]+')')
    return '; '.join(parts) or 'needs files that are out'
# files that use (by name, transitively) an out file with lettered names: blocked by those names too
built=set()
for p in inb:
    try: built|=set(re.findall(r'(?:class|interface|object|typealias)\s+(\w+)',open(os.path.join(FP,'src',p),encoding='utf-8').read()))
    except: pass
whys={f:why(f) for f in out}
hid={f for f in out if whys[f].startswith('lettered')}
uses={}
for f in out:
    try: toks=set(re.findall(r'\b[A-Z]\w{3,}\b',open(os.path.join(SRC,f),encoding='utf-8').read()))
    except: toks=set()
    uses[f]=sorted(t for t in toks if t in decl and decl[t]!=f and t not in built)
via={}
while True:
    new={}
    for f in out:
        if f in hid or f in via or whys[f].startswith(('second','kept')): continue
        t=next((t for t in uses[f] if decl[t] in hid or decl[t] in via),None)
        if t: new[f]=t
    if not new: break
    via.update(new)
for f,t in via.items(): whys[f]+=f'; uses `{t}`, out with hidden names down its chain'
byfolder={}
for f in out: byfolder.setdefault(os.path.dirname(f)+'/',{}).setdefault(whys[f],[]).append(os.path.basename(f))
for d in sorted(byfolder):
    items=sorted(byfolder[d].items(),key=lambda t:t[1][0])
    print(f'- `{d}`: '+'; '.join(', '.join(f'`{x}`' for x in fs)+' — '+r for r,fs in items))
print(f'{len(out)} out, {len(hid)} with hidden names, {len(via)} using those',file=sys.stderr)
